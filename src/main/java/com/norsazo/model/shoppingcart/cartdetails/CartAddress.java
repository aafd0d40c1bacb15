/*
 * A serializable, read-only address with value equality: two instances are equal when all six
 * fields match, and null matches null.
 */
package com.norsazo.model.shoppingcart.cartdetails;

import java.io.Serializable;
import java.util.Objects;

/**
 * A shipping or billing address of a cart.
 */
public class CartAddress implements Serializable {
    private String full_name;
    private String address1;
    private String address2;
    private String city;
    private String zipcode;
    private String phone;

    public String getFull_name() {
        return full_name;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also accepts subclasses, and it rejects null without a separate check.
        if (!(o instanceof CartAddress)) {
            return false;
        }
        CartAddress other = (CartAddress) o;
        return Objects.equals(full_name, other.full_name) && Objects.equals(address1, other.address1)
                && Objects.equals(address2, other.address2) && Objects.equals(city, other.city)
                && Objects.equals(zipcode, other.zipcode) && Objects.equals(phone, other.phone);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal addresses hash alike in sets
        // and maps. Changing the compared fields means changing both methods.
        return Objects.hash(full_name, address1, address2, city, zipcode, phone);
    }
}
