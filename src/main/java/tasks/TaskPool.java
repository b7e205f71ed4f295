package tasks;

import brush.PathPaintHolder;
import pool.PoolOwner;

/**
 * A set of slots and the holder of the resource they share; released together.
 */
public final class TaskPool implements PoolOwner {
    public TaskSlot[] slots = new TaskSlot[0];
    public PathPaintHolder holder;
}
