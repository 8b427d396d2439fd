/*
 * Abstract raw ArrayList base that also adopts the ItemCollection contract.
 */
package com.solretix.auth;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractItemList extends ArrayList implements ItemCollection, List {
}
