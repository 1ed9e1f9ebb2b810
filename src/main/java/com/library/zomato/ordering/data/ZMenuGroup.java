package com.library.zomato.ordering.data;

import java.io.Serializable;

/** A choice group of a dish's customisation (sizes, add-ons, ...). */
public class ZMenuGroup implements Serializable {
}
