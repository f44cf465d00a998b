package com.torraren.smart.config;

/**
 * What a queued BackgroundRequestTaskBean does when BackgroundTaskHandler runs it. GET and POST
 * request the task's path with its params (query for GET, form fields for POST); the others are
 * named jobs whose params, if any, are read by the handler.
 */
public enum BackgroundTaskRequestMethodConfig {
    GET,
    POST,
    /** Fetch the home adverts and cache them for the device page. */
    GET_ADVERT_INFO,
    /** Prepare the offline speech data of the Narrator. */
    CREATE_TTS_OFFLINE_RES,
    /** Upload the image at params "path", then register it for params "pet_id" / "device_type". */
    UPLOAD_DEVICE_IMAGE
}
