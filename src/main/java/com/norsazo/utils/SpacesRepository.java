package com.norsazo.utils;

public class SpacesRepository {
}
