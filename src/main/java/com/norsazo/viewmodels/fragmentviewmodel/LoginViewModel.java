package com.norsazo.viewmodels.fragmentviewmodel;

public class LoginViewModel {
}
