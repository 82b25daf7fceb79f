// Stand-in for the Solo SDK (the maker's SDK, not served): how an order reaches the customer.
package com.ixravel.solosdk.api.models.objects;

public enum OrderType {
    DELIVERY, PICKUP;

    /** "delivery" or "pickup"; null for anything else. */
    public static OrderType parseOrderType(String value) {
        for (OrderType type : values()) {
            if (type.name().equalsIgnoreCase(value)) return type;
        }
        return null;
    }
}
