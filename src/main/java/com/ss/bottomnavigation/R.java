package com.ss.bottomnavigation;

public final class R {}
