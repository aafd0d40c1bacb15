package com.norsazo.datamigrators;

public class MultiConsumer {
}
