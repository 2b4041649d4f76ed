package com.obdeno.qbaobei.mvp.m.apimodel.bean;

/*
提醒好友
*/
public class RemindReturn extends APIReturn
{

}
