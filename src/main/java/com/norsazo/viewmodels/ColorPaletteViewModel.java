package com.norsazo.viewmodels;

public class ColorPaletteViewModel {
}
