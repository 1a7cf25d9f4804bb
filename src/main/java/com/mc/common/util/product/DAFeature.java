package com.mc.common.util.product;

/**
 * Licensed product features.
 */
public enum DAFeature
{
    /** Recording and running tests of web pages. */
    WEB_TEST
}
