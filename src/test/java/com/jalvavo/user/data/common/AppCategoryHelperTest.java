/*
 * Unit tests of AppCategoryHelper's cart arithmetic. Items are parsed from JSON with Gson, with
 * the price held as a string in the content field. JUnit creates a new test instance per method,
 * so each test starts with an empty cart.
 */
package com.jalvavo.user.data.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.jalvavo.user.data.network.model.GetServiceResponse;

import org.junit.Test;

/** The cart's rules: what adding, removing, the person count and clearing do to the total. */
public class AppCategoryHelperTest {

    private final AppCategoryHelper cart = new AppCategoryHelper();

    /**
     * Only id and content are set; every other field keeps Gson's default.
     */
    private static GetServiceResponse.Items item(String id, String price) {
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"content\":\"" + price + "\"}", GetServiceResponse.Items.class);
    }

    @Test
    public void addCountsOneUnitAndRemoveTakesPriceTimesCount() {
        GetServiceResponse.Items cut = item("101", "30000"), beard = item("201", "15000");
        // Adding resets the count to 1, so the 4 is lost, and the null add changes nothing. The
        // total is 30000 + 15000 = 45000. Removing the item at count 2 takes 15000 × 2 = 30000
        // off, leaving 15000.
        beard.setCount(4);
        cart.addToCartList(cut);
        cart.addToCartList(beard);
        cart.addToCartList(null);
        assertEquals(1, beard.getCount());
        assertEquals("45000", cart.getTotalPrice());
        beard.setCount(2);
        cart.removeFromCartList(beard);
        assertEquals("15000", cart.getTotalPrice());
        assertEquals(1, cart.getAllCartList().size());
    }

    @Test
    public void personCountScalesTheTotalAndClearEmptiesTheCart() {
        GetServiceResponse.Items cut = item("101", "300");
        cart.addToCartList(cut);
        cart.addToCartList(item("201", "100"));
        // With two persons, (300 + 100) × 2 = 800. Setting the same count again leaves the total
        // at 800, not 1600. Removing the 300 item then takes 600 off, leaving 200. Clearing
        // empties the list, resets the total and person count, and keeps the selected date.
        cart.setPersonCount(2);
        assertEquals("800", cart.getFinalPrice());
        cart.setPersonCount(2);
        assertEquals("800", cart.getTotalPrice());
        cart.removeFromCartList(cut);
        assertEquals("200", cart.getTotalPrice());
        cart.setselecteddate("1405/9/28");
        cart.clearCartList();
        assertTrue(cart.getAllCartList().isEmpty());
        assertEquals("0", cart.getTotalPrice());
        assertEquals(0, cart.getPersonCount());
        assertEquals("1405/9/28", cart.getselecteddate());
    }
}
