/*
 * Holds a baby's configuration as three int values, Care, NoPush and Top, on top of APIReturn;
 * each reads 0 until it is set.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

/*
宝宝配置
*/
public class SetBabyIndexReturn extends APIReturn
{
    private int Care;
    private int NoPush;
    private int Top;

    public int getCare() { return Care; }

    public int getNoPush() { return NoPush; }

    public int getTop() { return Top; }

    public void setCare(int care) { Care = care; }

    public void setNoPush(int noPush) { NoPush = noPush; }

    public void setTop(int top) { Top = top; }

}
