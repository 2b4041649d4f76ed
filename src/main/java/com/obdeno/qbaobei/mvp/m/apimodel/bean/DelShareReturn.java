package com.obdeno.qbaobei.mvp.m.apimodel.bean;

// 删除分享

public class DelShareReturn extends APIReturn {
}
