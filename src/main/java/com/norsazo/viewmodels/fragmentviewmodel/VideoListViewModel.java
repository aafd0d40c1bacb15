package com.norsazo.viewmodels.fragmentviewmodel;

public class VideoListViewModel {
}
