/* Stand-in for Fast Android Networking's Priority: accepted and kept, requests run in order. */
package com.androidnetworking.common;

public enum Priority {
    HIGH
}
