package com.norsazo.utils;

public class FavouritesRepository {
}
