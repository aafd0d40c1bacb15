package com.norsazo.persistance.repository;

public class StoreRepository {
}
