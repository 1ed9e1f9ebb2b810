package com.zomato.zdatakit.userModals;

import java.io.Serializable;

/**
 * A restaurant's rating as the server sends it with a restaurant snippet; the snippets here only
 * carry it along.
 */
public class UserRating implements Serializable {
}
