package com.norsazo.network;

public class ApiServiceFactory {
}
