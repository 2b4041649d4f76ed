package com.obdeno.qbaobei.mvp.m.apimodel.bean;

/*
催家长
*/
public class RemindParentsReturn extends APIReturn
{

}
