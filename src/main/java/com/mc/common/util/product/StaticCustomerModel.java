package com.mc.common.util.product;

/**
 * Product-licence gate.
 */
public class StaticCustomerModel
{
    /**
     * No licence is installed, so no licensed feature is available.
     *
     * @return always false
     */
    public static boolean isFeatureAvailable(DAFeature feature)
    {
        return false;
    }
}
