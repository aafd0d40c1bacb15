package com.norsazo.viewmodels;

public class ProfileUpdateObserver {
}
