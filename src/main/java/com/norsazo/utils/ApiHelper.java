package com.norsazo.utils;

public class ApiHelper {
}
