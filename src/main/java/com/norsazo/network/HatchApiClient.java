package com.norsazo.network;

public class HatchApiClient {
}
