package com.norsazo.datamigrators;

public class MarketDataProcessor {
}
