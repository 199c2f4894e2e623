package com.jalrerex.noahmembers.models;

import java.io.Serializable;

/**
 * A sub-step of a day in the bible-school calendar.
 */
public class BibleSubStep implements Serializable {
}
