package com.mc.ui.framework.deprecated.table_layout;

/**
 * Collection of common constants shared by TableLayout, TableLayoutConstraints and other TableLayout-related classes.
 *
 */
public interface TableLayoutConstants {
  /**
   * Align the child component to the top or left of the table cell
   */
  public static final int LEFT = 0;
  /**
   * Center the component horizontally or vertically in the table cell.
   */
  public static final int CENTER = 1;
  /**
   * Expand the size of the component to fill the entire table cell (width and height).
   */
  public static final int FULL = 2;
  /**
   * Align the child component to the right or bottom of the table cell
   */
  public static final int RIGHT = 3;
  /**
   * Align the child component to the bottom of the table cell
   */
  public static final int BOTTOM = 3;
  /**
   * Align the child component to the top of the table cell
   */
  public static final int TOP = 0;
  /**
   * Align the child component to the leading side of the table cell
   */
  public static final int LEADING = 4;

  /**
   * Align the child component to the trailing side of the table cell
   */
  public static final int TRAILING = 5;

  /**
   * A constant for a table row or table column indicating that it should be the row or column
   * should expand to fill the extra space:
   * <ul>
   * <li>For rows, the extra vertical space of the table.</li>
   * <li>For columns, the extra horizontal space of the table.</li>
   * </ul>
   * If all rows or columns have {@link #FILL}, the extra space is evenly distributed.
   * If some rows or columns have a non-{@link #FILL} size, all the remaining extra space is
   * distributed among the {@link #FILL} rows or columns.
   */
  public static final double FILL = -1;
  /**
   *  A constant for a table row or table column indicating that it should be sized so to be
   *  just big enough to fit its preferred sized components.
   */
  public static final double PREFERRED = -2;
  /**
   *  A constant for a table row or table column indicating that it should be sized so to be
   *  just big enough to fit its minimum sized components.
   */
  public static final double MINIMUM = -3;
}
