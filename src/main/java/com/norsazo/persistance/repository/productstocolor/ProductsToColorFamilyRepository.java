package com.norsazo.persistance.repository.productstocolor;

public class ProductsToColorFamilyRepository {
}
