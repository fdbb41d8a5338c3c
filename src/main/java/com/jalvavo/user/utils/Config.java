/*
 * Constant strings for the API key, the API base URL and the image folder URL.
 */
package com.jalvavo.user.utils;

public final class Config {
    public static final String API_KEY = "YOUR_API_KEY";

    public static final String BASE_URL = "https://www.app-host.example/api/";

    public static final String IMAGE_URL = "https://app-host.example/assets/uploads/service/main/";

}
