package com.norsazo.network;

public class HatchApi {
}
