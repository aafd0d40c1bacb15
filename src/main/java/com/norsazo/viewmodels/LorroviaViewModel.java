package com.norsazo.viewmodels;

public class LorroviaViewModel {
}
