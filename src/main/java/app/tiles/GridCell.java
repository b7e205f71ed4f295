/*
 * Immutable row and column index pair; both public fields are final.
 */
package app.tiles;

public final class GridCell
{
	public final int row;
	public final int column;
	
	public GridCell (int row, int column)
	{
		this.row = row;
		this.column = column;
	}
}
