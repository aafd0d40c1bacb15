package com.norsazo.utils.orderhistory;

public class OrderHistoryRequest {
}
