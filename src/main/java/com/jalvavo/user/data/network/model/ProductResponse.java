package com.jalvavo.user.data.network.model;

/**
 * Holder of the Product type that the sub-category list's click callback names.
 */
public class ProductResponse {

    public static class Product {
    }
}
