package com.obdeno.common.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Md5UtilTest {

    @Test
    public void md5IsLowercaseHexAndKeepsLeadingZeros() throws Exception {
        // the digest of "" holds the bytes 0x00 and 0x04: each must stay two characters wide
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Util.md5(""));
        assertEquals(32, Md5Util.md5("13800000000").length());
    }
}
