package com.torraren.smart.config;

/**
 * Keys of the extras that screens hand to each other in Intents and Bundles.
 */
public class IntentExtra {
    public static final String DATA = "data";
    public static final String PET_INFO_DATA = "pet_info_data";
    public static final String PET_DEVICE_DATA = "pet_device_data";
}
