package com.norsazo.utils.orderhistory;

public class OrderHistoryDataSource {
}
