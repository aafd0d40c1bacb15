package com.norsazo.datamigrators;

public class ProcessDataCallable {
}
