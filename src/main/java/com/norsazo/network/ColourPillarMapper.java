package com.norsazo.network;

public class ColourPillarMapper {
}
