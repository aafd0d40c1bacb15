package com.norsazo.viewmodels;

public class OpeningAnimationViewModel {
}
