package com.bumptech.glide.manager;

/**
 * Marks the merged dispatchers that stand in a request-manager tree.
 */
public interface n_2 {
}
