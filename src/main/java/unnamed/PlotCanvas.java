/*
 * Plots one or more numeric series on a canvas with a frame, zero lines, ticks and a cursor, and
 * can overlay a straight line that the user drags into place. setData turns matrix arguments into
 * Series objects, widens the shared xMin..yMax bounds and rounds them in niceBounds. paint then
 * draws the background, each styled series, the axes and ticks, and after that the fit line or the
 * cursor readout, depending on mode. Every pixel conversion reads those shared bounds and the four
 * margins, so setData must run before painting. handleEvent moves the cursor and switches mode,
 * while a worker thread running run() steps the cursor by panX/panY every 100 ms.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Uses the inherited width, height, getWidth, getHeight and refresh, and is itself the Runnable
 * handed to the cursor animation thread.
 */
public class PlotCanvas extends PanelView implements Runnable {

    /**
     * Holds Series objects in the order setData adds them, and drawPlot draws them in that order;
     * only resetBounds empties it.
     */
    public Vector series = new Vector();

    /**
     * Pixel gaps between the panel edge and the plot frame, so the plot area is width - leftMargin
     * - rightMargin wide; the converters, Series.draw, drawAxes and drawTicks all subtract them.
     */
    public int leftMargin = 50;
    public int topMargin = 20;
    public int rightMargin = 20;
    public int bottomMargin = 30;


    // cursor step per animation tick
    public int panX = 0;
    /**
     * handleEvent sets each to +1 or -1 when a direction key goes down and back to 0 when it is
     * released; a negative panY moves the cursor toward smaller pixel rows, which is up the
     * screen.
     */
    public int panY = 0;

    /**
     * Animation properties
     */
    public boolean running = false;
    /**
     * run loops while running is true; startAnimation reuses this thread while isAlive reports it
     * still running.
     */
    public Thread worker = null;

    /**
     * Infinite starting values let the first MathUtil.max/min in setData take the series' own
     * extremes.
     */
    public double xMin = Double.POSITIVE_INFINITY;
    public double xMax = Double.NEGATIVE_INFINITY;
    public double yMin = Double.POSITIVE_INFINITY;
    public double yMax = Double.NEGATIVE_INFINITY;

    /**
     * handleEvent also sets mode to 2, a third state in which paint draws the line fixed, with no
     * dragging and no equation, and shows the cursor readout.
     */
    static final int SCATTER = 0;
    static final int FIT = 1;
    public int mode = SCATTER;

    /**
     * Loaded by the constructor and drawn in the top-right corner; isOnIcon tests the same square,
     * and a press there cycles the mode.
     */
    public Image favicon = null;

    /**
     * Together with slope these describe y = slope * x + intercept in data units; niceBounds
     * resets them and drawFit rewrites them while an end is dragged.
     */
    public double intercept;
    public double slope; // of the mode == FIT line
    /**
     * drawPlot draws this at the bottom-left corner of the panel.
     */
    public String caption = "";

    /**
     * A negative cursorX means no cursor is shown. run, drawFit, paint and handleEvent all test it.
     */
    public int cursorX = -1;
    /**
     * A pixel row, read only while cursorX is not negative.
     */
    public int cursorY; //cursor x and y

    /**
     * When true, setData keeps the earlier series and bounds, so each call adds to the plot; when
     * false, it clears them first.
     */
    public boolean keepBounds = true;


    /**
     * Each tick adds panX/panY to the cursor, wraps it at the plot frame, repaints and sleeps 100
     * ms; any exception in a tick, an interrupted sleep among them, is swallowed and the loop goes
     * on.
     */
    public void run() {
        while (running) {
            try {

                // A hidden cursor ends the thread and clears running, so the next startAnimation
                // finds the worker dead and starts a new one.
                if (cursorX < 0) {
                    running = false;
                    return;
                }
                // Wraps horizontally, e.g. width 240 with margins 50/20 and range 0..10 gives
                // edges at 50 and 220: stepping right onto 220 jumps to 50, and stepping left from
                // 50 to 49 jumps to 220.
                int x = cursorX + panX;
                if (x >= xToPixel(xMax)) {
                    x = xToPixel(xMin);
                }
                if (x < xToPixel(xMin)) {
                    x = xToPixel(xMax);
                }

                // Pixel rows grow downward, so yToPixel(yMin) is the bottom row and yToPixel(yMax)
                // the top; reaching the bottom wraps to the top and the reverse.
                int y = cursorY + panY;
                if (y >= yToPixel(yMin)) {
                    y = yToPixel(yMax);
                }
                if (y < yToPixel(yMax)) {
                    y = yToPixel(yMin);
                }
                // handleEvent holds the same lock, so a cursor hidden meanwhile stays hidden
                synchronized (this) {
                    if (cursorX >= 0) {
                        cursorX = x;
                        cursorY = y;
                    }
                }

                refresh();
                // This sleep sets the speed: one pixel per 100 ms in each held direction.
                Thread.sleep(100);
            } catch (Exception e) {
            }

        }

    }


    public PlotCanvas() {

        // If loading fails, the message is printed and favicon stays null.
        try {
            favicon = Image.createImage("/icons/fav.png");
        } catch (Exception e) {
            System.out.println("Could not load Images.");
        }
    }


    /**
     * After the data has been plotted, draw the fit
     */
    public void drawFit(Graphics g) {

        // clip the line y = slope * x + intercept to the plot area
        double x1 = xMin;
        // Evaluates the line at the left edge; if y falls outside yMin..yMax, the end slides along
        // the line to where it meets the top or bottom. E.g. slope 2, intercept 0, ranges 0..10:
        // at x = 0, y = 0 stays.
        double y1 = slope * x1 + intercept;


        if (y1 > yMax) {
            y1 = yMax;
            x1 = (y1 - intercept) / slope;
        } else if (y1 < yMin) {
            y1 = yMin;
            x1 = (y1 - intercept) / slope;
        }

        // Same clipping for the right end: with slope 2 and intercept 0, x = 10 gives y = 20 > 10,
        // so y2 becomes 10 and x2 becomes (10 - 0) / 2 = 5.
        double x2 = xMax;
        double y2 = slope * x2 + intercept;

        if (y2 > yMax) {
            y2 = yMax;
            x2 = (y2 - intercept) / slope;
        } else if (y2 < yMin) {
            y2 = yMin;
            x2 = (y2 - intercept) / slope;
        }

        // In FIT mode with a visible cursor, the line is rebuilt through the cursor point and
        // whichever clipped end lies farther from it, so the nearer end follows the pointer.
        if (cursorX >= 0 && mode == FIT) {
            // The cursor is turned back into data units to build the new slope.
            double newX = pixelToX(cursorX);
            double newY = pixelToY(cursorY);

            int x2Pix = xToPixel(x2);
            int y2Pix = yToPixel(y2);

            int x1Pix = xToPixel(x1);
            int y1Pix = yToPixel(y1);

            // adjust the end closest to the pointer

            double end2Dist = (cursorX - x2Pix) * (cursorX - x2Pix) +
                              (cursorY - y2Pix) * (cursorY - y2Pix);
            // Squared pixel distances are compared directly; taking the square root would not
            // change which is smaller.
            double end1Dist = (cursorX - x1Pix) * (cursorX - x1Pix) +
                              (cursorY - y1Pix) * (cursorY - y1Pix);

            // End 1 stays fixed, e.g. end 1 at (0, 0) and cursor at (5, 10) give slope 10 / 5 = 2
            // and intercept 0; then only the right end is recomputed and clipped.
            if (end2Dist < end1Dist) {
                slope = (newY - y1) / (newX - x1);
                intercept = y1 - slope * x1;

                // get points again
                x2 = xMax;
                y2 = slope * x2 + intercept;
                if (y2 > yMax) {
                    y2 = yMax;
                    x2 = (y2 - intercept) / slope;
                } else if (y2 < yMin) {
                    y2 = yMin;
                    x2 = (y2 - intercept) / slope;
                }

            } else {
                // Mirror case, also taken on a tie: end 2 stays fixed and the left end is
                // recomputed.
                slope = (y2 - newY) / (x2 - newX);
                intercept = y2 - slope * x2;

                // get points again
                x1 = xMin;
                y1 = slope * x1 + intercept;
                if (y1 > yMax) {
                    y1 = yMax;
                    x1 = (y1 - intercept) / slope;
                } else if (y1 < yMin) {
                    y1 = yMin;
                    x1 = (y1 - intercept) / slope;
                }

            }

        }


        // The colour goes back to black so the drawing that follows is unaffected.
        g.setColor(0x00ff00); // Green
        g.drawLine(xToPixel(x1), yToPixel(y1), xToPixel(x2), yToPixel(y2));
        g.setColor(0x000000);


        // The equation box is drawn only in FIT mode, never in mode 2.
        if (mode == FIT) {

            // The 90x42 box starts at (20, 20) and moves to the half away from the cursor, e.g.
            // width 240 with the cursor at x = 50 puts the box at x = 140.
            int x = 20;
            int y = 20;
            // draw the equation of the line
            if (cursorX < getWidth() / 2) {
                x = getWidth() / 2 + 20;
            }
            if (cursorY < getHeight() / 2) {
                y = getHeight() / 2 + 20;
            }

            g.setColor(0xa0a0a0);
            g.fillRect(x, y, 90, 42);
            g.setColor(0x000000);

            // a0 + a1 ...
            g.drawString("a1=" + formatNumber(slope, 5), x + 3, y + 2, Graphics.TOP | Graphics.LEFT);
            // The second row, 20 px below the slope row, holds the intercept; formatNumber cuts
            // both to 5 characters, so 3.14159 reads 3.141.
            g.drawString("a0=" + formatNumber(intercept, 5), x + 3, y + 22, Graphics.TOP | Graphics.LEFT);

        }

    }

    /**
     * Converts a horizontal pixel position to a plot x coordinate.
     */
    public double pixelToX(int px) {
        // Exact inverse of xToPixel, without rounding: px = leftMargin gives xMin and px = width -
        // rightMargin gives xMax.
        double scale = (xMax - xMin) / (width - leftMargin - rightMargin);

        return scale * px + (xMin - scale * leftMargin);
    }

    /**
     * Converts a vertical pixel position to a plot y coordinate.
     */
    public double pixelToY(int px) {
        // The scale is negative because rows grow downward: px = topMargin gives yMax and px =
        // height - bottomMargin gives yMin.
        double scale = (yMin - yMax) / (height - topMargin - bottomMargin);

        return scale * px + (yMax - scale * topMargin);
    }

    /**
     * Which pixel corresponds to the coordinate x'
     */
    public int xToPixel(double x) {
        // Pixels per data unit, e.g. 170 px over range 0..10 gives 17, so x = 4 maps to 17 * 4 +
        // 50 = 118; the result is rounded and then cast to int.
        double scale = (width - leftMargin - rightMargin) / (xMax - xMin);
        return (int) (MathUtil.round(scale * x + (leftMargin - scale * xMin)));
    }

    /**
     * Which pixel corresponds to the coordinate y'
     */
    public int yToPixel(double y) {
        // Negative scale flips the axis, e.g. height 200, margins 20/30 and range 0..10 give -15,
        // so y = 10 maps to 20 and y = 0 maps to 170.
        double scale = (height - topMargin - bottomMargin) / (yMin - yMax);
        return (int) (MathUtil.round(scale * y + (topMargin - scale * yMax)));
    }

    /**
     * Draws a line between two points given in rounded pixel coordinates.
     */
    public void drawSegment(Graphics g, double x0, double y0, double x1, double y1) {

        // Rounding each coordinate first makes fractional positions from Series.draw land on the
        // nearest pixel instead of being truncated.
        g.drawLine(
                (int) MathUtil.round(x0), (int) MathUtil.round(y0),
                (int) MathUtil.round(x1), (int) MathUtil.round(y1));
    }

    /**
     * Applies a style string (line mode, marker and colour) to the series and the graphics.
     */
    public void applyStyle(String style, Graphics g, Series s) {

        // Reads the style left to right as an optional line part, then a marker, then a colour,
        // each taken at most once; a part that matches consumes its characters and loads the next
        // one into ch, so later checks in the same pass see it. E.g. "--or" gives dashed mode 3,
        // marker 'o' and red.
        boolean lineSet = false;
        boolean symbolSet = false;
        boolean colourSet = false;

        for (int i = 0; i < style.length(); i++) {

            char ch = style.charAt(i);

            // handle line modes =  ":", "--", "-."
            if (!lineSet) {

                // ':' selects lineMode 3 and consumes one character.
                if (ch == ':') {
                    s.lineMode = 3;
                    float[] dashArray = {1.0F, 6.0F};

                    i++;
                    if (i < style.length()) {
                        ch = style.charAt(i);
                    }
                    lineSet = true;

                }

                // A lone '-' leaves mode 1 (solid); in "-." the dot counts as part of the line,
                // not as a point marker.
                if (ch == '-' && !lineSet) {
                    s.lineMode = 1;
                    i++;
                    if (i < style.length()) {
                        ch = style.charAt(i);
                    }

                    if (ch == '-') {
                        float[] dashArray = {10.0F, 10.0F};
                    }
                    if (ch == '.') {
                        float[] dashArray = {10.0F, 5.0F, 1.0F, 5.0F};
                    }


                    // only "--" and "-." are dashed; after a single '-' ch is already the next one
                    if (i < style.length() && (ch == '-' || ch == '.')) {
                        s.lineMode = 3;
                        i++;
                        if (i < style.length()) {
                            ch = style.charAt(i);
                        }
                    }
                    lineSet = true;

                }


            }


            // Every character in this list is stored, but Series.draw draws shapes only for '+',
            // 'o', '*' and 'x'; the others draw no marker.
            if (!symbolSet && (ch == '+' || ch == 'o' || ch == '*' || ch == '.' || ch == 'x' ||
                               ch == '<' || ch == 's' || ch == 'd' || ch == '^' || ch == 'v' || ch == 'p' ||
                               ch == 'h')) {
                s.markerStyle = ch;
                i++;
                if (i < style.length()) {
                    ch = style.charAt(i);
                }

                // A marker means markers only (2), unless a line mode was already chosen.
                if (!lineSet) {
                    s.lineMode = 2;
                }
                symbolSet = true;
            }

            // With no colour letter, g keeps whatever colour it already had.
            if (!colourSet &&
                (ch == 'r' || ch == 'g' || ch == 'b' || ch == 'c' || ch == 'm' || ch == 'y' ||
                 ch == 'w')) {

                if (ch == 'r') {
                    g.setColor(0xff0000);
                }

                if (ch == 'g') {
                    g.setColor(0x00ff00);
                }

                if (ch == 'b') {
                    g.setColor(0x0000ff);
                }


                if (ch == 'c') {
                    g.setColor(0x00ffff);
                }

                if (ch == 'm') {
                    g.setColor(0xff00ff);
                }

                if (ch == 'y') {
                    g.setColor(0xffff00);
                }

                if (ch == 'w') {
                    g.setColor(0xffffff);
                }

                colourSet = true;
            }


        }


    }

    /**
     * reset the domain extremes
     */
    private void resetBounds() {
        // Empties the series list as well as the bounds, so the next setData starts an empty plot.
        series.removeAllElements();

        xMin = Double.POSITIVE_INFINITY;
        xMax = Double.NEGATIVE_INFINITY;
        yMin = Double.POSITIVE_INFINITY;
        yMax = Double.NEGATIVE_INFINITY;

    }

    /**
     * Set some number of x,y pairs to plot
     */
    public void setData(Matrix[] args) throws Exception {

        if (!keepBounds) {
            resetBounds();
        }

        // Reads the arguments in groups: either (y) or (x, y), each optionally followed by a
        // CharMatrix style. E.g. [x, y, "r", z] gives (x, y) in red, then z plotted against 1..n.
        // Only row 0 of each matrix is used.
        for (int i = 0; i < args.length;) {

            Series s = new Series();

            // A matrix stands alone when it is the last argument or the next one is a style
            // string; its x values are 1, 2, …, cols.
            if (i >= args.length - 1 || (args[i + 1] instanceof CharMatrix)) {

                // a single matrix is plotted against its element index

                s.xValues = new double[args[i].cols];
                for (int j = 0; j < s.xValues.length; j++) {
                    s.xValues[j] = j + 1;
                }


                s.setPoints(s.xValues, args[i].getRealData()[0]);
                // One matrix used, so the index moves by one.
                i++;
            } else {

                // Extremes are taken from row 0 of each matrix and merged with the current canvas
                // bounds; maxOf and minOf read element 0, so an empty row throws here.
                s.maxX = MathUtil.max(maxOf(args[i].getRealData()[0]), xMax);
                s.minX = MathUtil.min(minOf(args[i].getRealData()[0]), xMin);

                s.maxY = MathUtil.max(maxOf(args[i + 1].getRealData()[0]), yMax);
                s.minY = MathUtil.min(minOf(args[i + 1].getRealData()[0]), yMin);


                double[][] d1 = args[i].getRealData();

                // On a length mismatch the exception leaves this pair out, but series added
                // earlier in the same call stay in the list.
                if (d1[0].length != args[i + 1].cols) {
                    throw new Exception("X and Y must be same length");
                }

                // series
                s.setPoints(d1[0], args[i + 1].getRealData()[0]);

                // Two matrices used, so the index moves by two.
                i += 2;
            }

            // Widens the canvas bounds to cover this series.
            xMax = MathUtil.max(s.maxX, xMax);
            xMin = MathUtil.min(s.minX, xMin);
            yMax = MathUtil.max(s.maxY, yMax);
            yMin = MathUtil.min(s.minY, yMin);

            // a following string matrix holds the style of this series
            if (i < args.length && args[i] instanceof CharMatrix) {
                s.style = args[i].toString();
                // Skips the style argument, so the loop resumes at the next data matrix.
                i++;
            }

            series.addElement(s);

        }

        // Rounds the bounds even when keepBounds is true, and also resets the fit line.
        niceBounds();


    }

    /**
     * Show a nice ranges
     */
    public void niceBounds() {
        if (xMax == xMin) {
            // A zero range is widened by one, e.g. yMin = yMax = 5 gives 5..6, which keeps the
            // logarithm and the scales finite.
            xMax++;
        }

        if (yMax == yMin) {
            yMax++;
        }


        // Rounds outward to a unit one decade below the range, e.g. 3.2..47.9: the range 44.7 has
        // log10 ≈ 1.65, which rounds to 2, so order = 10 and the bounds become 0..50.
        double order = MathUtil.pow(10, MathUtil.round(MathUtil.log(yMax - yMin) / MathUtil.log(10)) - 1);

        yMax = MathUtil.ceil(yMax / order) * order;
        yMin = MathUtil.floor(yMin / order) * order;

        // Same rounding for x.
        order = MathUtil.pow(10, MathUtil.round(MathUtil.log(xMax - xMin) / MathUtil.log(10)) - 1);
        xMax = MathUtil.ceil(xMax / order) * order;
        xMin = MathUtil.floor(xMin / order) * order;


        // intercept y=ax+b
        slope = 0;
        // Starts the fit line flat through the middle of the range, e.g. 0..50 gives 25.
        intercept = (yMax + yMin) / 2.0;
    }

    /**
     * The background covers the whole panel; the series come next, and the frame is drawn over
     * them.
     */
    private void drawPlot(Graphics g) {
        g.setColor(0xC0C0C0); // Background
        g.fillRect(0, 0, width, height);
        g.setColor(0x000000);

        // Colour carries over, so a series whose style has no colour letter uses the previous
        // series' colour.
        for (int j = 0; j < series.size(); j++) {
            Series s = (Series) series.elementAt(j);
            applyStyle(s.style, g, s);
            s.draw(g, width, height);
        }


        g.setColor(0x000000);

        drawAxes(g, width, height);


        // Anchored at the bottom, so the caption sits on the bottom edge of the panel.
        g.drawString(caption, 0, height, Graphics.BOTTOM | Graphics.LEFT);

    }

    /**
     * Paints the plot, the fit line and the cursor readout.
     */
    public void paint(Graphics g) {

        // Layers go plot, then fit line, then cursor readout, then icon; in FIT mode the cursor
        // drags the line instead of showing a readout.
        drawPlot(g);

        if (mode != SCATTER) {
            drawFit(g);
        }

        if (mode != FIT && cursorX >= 0) {
            drawCursorLabel(g);
        }

        g.drawImage(favicon, width - 18, 2, Graphics.LEFT | Graphics.TOP);


    }

    public boolean isOnIcon(int x, int y) {

        // True only strictly inside the 16 px square that paint fills with the icon at (width -
        // 18, 2).
        if (x > width - 18 && x < width - 2 && y > 2 && y < 18) {
            return true;
        }
        return false;

    }

    /**
     * Draws the position on the graph as cursor moves around
     */
    public void drawCursorLabel(Graphics g) {
        // A red dot of radius 3 with a single white pixel at the exact cursor point.
        g.setColor(0xff0000);
        fillCircle(g, cursorX, cursorY, 3);
        g.setColor(0xffffff);
        g.fillRect(cursorX, cursorY, 1, 1);

        // draw the x,y coord corresponding to the pointer
        int startX = 20;
        int startY = 20;
        // The readout box follows the same rule as the equation box, staying in the half away from
        // the cursor.
        if (cursorX < getWidth() / 2) {
            startX = getWidth() / 2 + 20;
        }

        if (cursorY < getHeight() / 2) {
            startY = getHeight() / 2 + 20;
        }


        g.setColor(0xa0a0a0);
        g.fillRect(startX, startY, 90, 42);
        g.setColor(0x000000);

        // Unrounded data values of the cursor pixel.
        double x = pixelToX(cursorX);
        double y = pixelToY(cursorY);

        g.drawString("X=" + formatNumber(x, 5), startX + 3, startY + 2, Graphics.TOP | Graphics.LEFT);
        g.drawString("Y=" + formatNumber(y, 5), startX + 3, startY + 22, Graphics.TOP | Graphics.LEFT);


    }

    /**
     * Fills a circle pixel by pixel, clipped to the panel.
     */
    public void fillCircle(Graphics g, int x, int y, int r) {
        // Scans the (2r+1)-square around the centre, skips rows and columns outside the panel, and
        // fills points whose squared distance is at most r²: for r = 3, (2, 2) gives 8 and is
        // filled, while the corner (3, 3) gives 18 and is not.
        int r2 = r * r;


        for (int j = y - r; j <= y + r; j++) {
            if (j < 0 || j >= getHeight()) {
                continue;
            }
            int y2 = (j - y) * (j - y);

            for (int i = x - r; i <= x + r; i++) {
                if (i < 0 || i >= getWidth()) {
                    continue;
                }
                int x2 = (i - x) * (i - x);

                // inside the circle?
                if (x2 + y2 <= r2) {
                    g.fillRect(i, j, 1, 1);
                }

            }

        }


    }

    /**
     * Largest value of the array.
     */
    public double maxOf(double[] values) {
        // Needs at least one element; a NaN never compares greater, so it is kept only when it
        // comes first.
        double max = values[0];
        for (int i = 1; i < values.length; i++) {
            if (values[i] > max) {
                max = values[i];
            }
        }
        return max;
    }

    /**
     * Smallest value of the array.
     */
    public double minOf(double[] values) {
        // Mirror of maxOf, with the same empty-array and NaN behaviour.
        double min = values[0];
        for (int i = 1; i < values.length; i++) {
            if (values[i] < min) {
                min = values[i];
            }
        }
        return min;
    }

    /**
     *  Class for keeping track of plots
     */
    class Series {
        /**
         * Extremes start infinite and setPoints only widens them, so values set before setPoints
         * are kept if they are wider.
         */
        public double minX = Double.POSITIVE_INFINITY;


        public double maxX = Double.NEGATIVE_INFINITY;
        public double minY = Double.POSITIVE_INFINITY;
        public double maxY = Double.NEGATIVE_INFINITY;

        /**
         * setPoints stores the given arrays themselves; draw and setPoints index yValues with
         * xValues' length.
         */
        public double[] xValues;
        public double[] yValues;

        /**
         * '-' matches no case in draw, so no markers appear until applyStyle sets one; draw resets
         * it to ' ' after each call.
         */
        public char markerStyle = '-';
        // the style string of the series
        public String style = "";
        public int lineMode = 1; //1=solid line, 2=markers only, 3=dashed


        /**
         * Set some number of x,y pairs to plot
         */
        public void setPoints(double xArray[], double yArray[]) {
            // yArray must be at least as long as xArray; setData checks equal length only for (x,
            // y) pairs.
            this.xValues = xArray;
            this.yValues = yArray;

            for (int i = 0; i < xValues.length; i++) {

                if (xValues[i] > maxX) {
                    maxX = xValues[i];
                }

                if (xValues[i] < minX) {
                    minX = xValues[i];
                }


                if (yValues[i] > maxY) {
                    maxY = yValues[i];
                }

                if (yValues[i] < minY) {
                    minY = yValues[i];
                }


            }


        }

        /**
         * Draw the series in the rect (width,height)
         */
        public void draw(Graphics g, int width, int height) {

            // Uses the same linear mapping as xToPixel/yToPixel but keeps fractions until
            // drawSegment rounds them.
            int plotHeight = height - (topMargin + bottomMargin);

            // E.g. width 240 with range 0..10 gives 170 / 10 = 17 px per unit.
            double scaleX = (width - (leftMargin + rightMargin)) / (xMax - xMin);
            double scaleY = plotHeight / (yMax - yMin);


            // draw some lines
            for (int i = 0; i < xValues.length - 1; i++) {
                double x1 = (xValues[i] - xMin) * scaleX + leftMargin;
                double x2 = (xValues[i + 1] - xMin) * scaleX + leftMargin;

                // The y value is flipped: yMin lands on plotHeight + topMargin, the bottom of the
                // frame.
                double y1 =
                        plotHeight + topMargin - (yValues[i] - yMin) * scaleY;
                double y2 =
                        plotHeight + topMargin - (yValues[i + 1] - yMin) * scaleY;

                // n points give n - 1 segments, so a single point draws no line; only mode 2
                // suppresses them, so modes 1 and 3 draw alike.
                if (lineMode != 2) {
                    drawSegment(g, x1, y1, x2, y2);
                }

            }

            // draw some symbols
            for (int i = 0; i < xValues.length; i++) {
                double x = (xValues[i] - xMin) * scaleX + leftMargin;
                double y =
                        plotHeight + topMargin - (yValues[i] - yMin) * scaleY;

                // Each marker spans about ±3 px around the point.
                switch (markerStyle) {
                    case '+':

                        drawSegment(g, x, y - 3, x, y + 3);
                        drawSegment(g, x - 3, y, x + 3, y);
                        break;


                    case 'o':
                        // 'o' is an octagon of eight short segments.
                        drawSegment(g, x - 1, y - 3, x + 1, y - 3);
                        drawSegment(g, x + 1, y - 3, x + 3, y - 1);
                        drawSegment(g, x + 3, y - 1, x + 3, y + 1);
                        drawSegment(g, x + 3, y + 1, x + 1, y + 3);
                        drawSegment(g, x + 1, y + 3, x - 1, y + 3);
                        drawSegment(g, x - 1, y + 3, x - 3, y + 1);
                        drawSegment(g, x - 3, y + 1, x - 3, y - 1);
                        drawSegment(g, x - 3, y - 1, x - 1, y - 3);


                        break;


                    case '*':

                        drawSegment(g, x, y - 3, x, y + 3);
                        drawSegment(g, x - 3, y, x + 3, y);
                        drawSegment(g, x - 2, y - 2, x + 2, y + 2);
                        drawSegment(g, x + 2, y - 2, x - 2, y + 2);
                        break;


                    case 'x': //just draw a tilted cross

                        drawSegment(g, x - 3, y - 3, x + 3, y + 3);
                        drawSegment(g, x + 3, y - 3, x - 3, y + 3);
                        break;


                }

            }

            // drawPlot runs applyStyle before each draw, and that sets a marker again only when
            // the style names one.
            markerStyle = ' '; //prevent same path

        }

    }

    /**
     *  Starts the cursor animation thread unless it is already running; a worker still alive
     *  after a key release goes on.
     */
    public void startAnimation() {
        running = true;
        // running was set first, so a worker whose loop has not yet exited simply carries on.
        if (worker != null && worker.isAlive()) {
            return;
        }
        worker = new Thread(this);
        worker.start();
    }


    /**
     * Handles key and pointer events that move the cursor or switch the mode.
     */
    public synchronized boolean handleEvent(Event ev) {
        // Every branch returns true. Ids 3 and 11 start and stop cursor panning for keys 4, 5, 11
        // and 12; 501, 502 and 506 are the ids built by pressEvent, releaseEvent and dragEvent.
        switch (ev.id) {
            case 2:
                AppState.showEditor();
                return true;
            case 3:
                // start moving the cursor
                switch (ev.key) {
                    case 4:
                        panX = 1;
                        // With the cursor hidden, the started thread sees cursorX < 0 and stops at
                        // once.
                        startAnimation();
                        return true;
                    case 5:
                        panX = -1;
                        startAnimation();
                        return true;
                    case 11:
                        panY = -1;
                        startAnimation();
                        return true;
                    case 12:
                        panY = 1;
                        startAnimation();
                        return true;
                    case 13:
                        mode = SCATTER;
                        // Key 13 toggles the cursor at the panel centre and forces SCATTER mode;
                        // hiding the cursor also stops the animation.
                        if (cursorX < 0) {
                            cursorX = width / 2;
                            cursorY = height / 2;
                        } else {
                            running = false;
                            cursorX = -1;
                        }
                        refresh();
                        return true;
                    default:
                        return true;
                }
            case 11:
                // stop moving the cursor
                switch (ev.key) {
                    case 4:
                    case 5:
                    case 11:
                    case 12:
                        running = false;
                        panY = 0;
                        panX = 0;
                        return true;
                    default:
                        return true;
                }
            case 501:
                // A press on the icon hides the cursor and cycles SCATTER, FIT, 2, back to
                // SCATTER; a press elsewhere places the cursor there.
                if (isOnIcon(ev.x, ev.y)) {
                    cursorX = -1;
                    if (mode == SCATTER) {
                        mode = FIT;
                    } else if (mode == FIT) {
                        mode = 2;
                    } else {
                        mode = SCATTER;
                    }
                } else {
                    cursorX = ev.x;
                    cursorY = ev.y;
                }
                refresh();
                return true;
            case 502:
                // Release hides the cursor.
                cursorX = -1;
                refresh();
                return true;
            case 506:
                // A drag moves the cursor only while it is shown, so dragging after a press on the
                // icon does not bring it back.
                if (cursorX != -1) {
                    cursorX = ev.x;
                    cursorY = ev.y;
                    refresh();
                }
                return true;
            default:
                break;
        }
        return true;
    }

    /**
     * Builds an event of type 501 at the point, or null if it lies outside the panel.
     */
    public Event pressEvent(int x, int y) {
        // Returns null for points outside the panel; x and y are inclusive at 0 and exclusive at
        // width and height.
        if (x >= 0 && x < width && y >= 0 && y < height) {
            Event ev = new Event();
            ev.id = 501;
            ev.x = x;
            ev.y = y;
            return ev;
        }

        return null;
    }

    /**
     * Builds an event of type 506 at the point, or null if it lies outside the panel.
     */
    public Event dragEvent(int x, int y) {
        // Same bounds rule as pressEvent.
        if (x >= 0 && x < width && y >= 0 && y < height) {
            Event ev = new Event();
            ev.id = 506;
            ev.x = x;
            ev.y = y;
            return ev;
        }

        return null;
    }

    /**
     * Builds an event of type 502 at the point, or null if it lies outside the panel.
     */
    public Event releaseEvent(int x, int y) {
        // Same bounds rule as pressEvent.
        if (x >= 0 && x < width && y >= 0 && y < height) {
            Event ev = new Event();
            ev.id = 502;
            ev.x = x;
            ev.y = y;
            return ev;
        }

        return null;
    }


    /**
     * Cuts the decimal form of value to at most digits characters,
     * unless it has no point within them or is in scientific notation.
     */
    public String formatNumber(double value, int digits) {
        // The text comes from Java's double-to-string conversion, e.g. 3.14159 with 5 digits gives
        // "3.141": truncated, not rounded.
        String s = "" + value;
        // Text that already fits is returned unchanged.
        if (s.length() <= digits) {
            return s;
        }
        int dec = s.indexOf('.');
        // With no point, or a point at or past the cut, the text stays whole, e.g. 123456.7 keeps
        // its integer digits.
        if (dec < 0 || dec >= digits) {
            return s;
        }
        // Exponent text such as 1.0E-4 is kept whole, since cutting it would drop the exponent.
        if (s.indexOf('e') != -1 || s.indexOf('E') != -1) {
            // if scientific, return
            return s;
        }

        return s.substring(0, digits);
    }

    /**
     * Draws a label horizontally centred on x, just above y.
     */
    public static void drawCenteredLabel(Graphics g, String label, double y, double x) {
        // Half the string width is integer-divided, and the TOP anchor at y - 4 puts the text's
        // top edge 4 px above y.
        g.drawString(label, (int) MathUtil.round(x - g.getFont().stringWidth(label) / 2),
                     (int) MathUtil.round(y - 4), Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Draws the frame, the zero lines and the ticks of the plot.
     */
    public void drawAxes(Graphics g, int width, int height) {

        // Corners of the frame: a top-left, b top-right, c bottom-left, d bottom-right.
        int ax = leftMargin;
        int ay = topMargin;
        int bx = width - rightMargin;
        int by = topMargin;
        int cx = leftMargin;
        int cy = height - bottomMargin;
        int dx = width - rightMargin;
        int dy = height - bottomMargin;


        g.setColor(0x000000);

        drawSegment(g, ax, ay, bx, by);
        drawSegment(g, ax, ay, cx, cy);
        drawSegment(g, cx, cy, dx, dy);
        drawSegment(g, bx, by, dx, dy);


        // draw horizontal and vertical zero line
        if (xMin < 0 && 0 < xMax) {
            // The dotted zero line is drawn only when 0 lies strictly inside the range; the stroke
            // goes back to SOLID so later lines are solid.
            g.setStrokeStyle(Graphics.DOTTED);
            g.drawLine(xToPixel(0), yToPixel(yMin), xToPixel(0), yToPixel(yMax));
            g.setStrokeStyle(Graphics.SOLID);
        }

        if (yMin < 0 && 0 < yMax) {
            g.setStrokeStyle(Graphics.DOTTED);
            g.drawLine(xToPixel(xMin), yToPixel(0), xToPixel(xMax), yToPixel(0));
            g.setStrokeStyle(Graphics.SOLID);
        }


        // draw ticks on the axes
        drawTicks(g);


    }

    /**
     * Integer part of the base-10 logarithm of d.
     */
    public static int orderOfMagnitude(double d) {
        // The cast truncates toward zero, e.g. 250 gives 2 and 0.05 gives -1.
        return (int) (MathUtil.log(d) / MathUtil.log(10));
    }


    /**
     * Draws tick marks and labels on both axes.
     */
    public void drawTicks(Graphics g) {
        // Tick length is 3% of the panel height, e.g. 6 px for height 200.
        int mark = (int) MathUtil.round(0.03 * height);


        double xStart = 0;
        double yStart = 0;

        int xRange = width - leftMargin - rightMargin;
        int yRange = height - topMargin - bottomMargin;


        String fp = "##.##";


        DecimalFormatter df = new DecimalFormatter(fp);


        double ticker = leftMargin;
        double step;

        // number of labels that fit horizontally
        int interval = xRange / g.getFont().stringWidth(" 00.00 ");

        // The step starts one decade below the range and doubles until the label count fits, e.g.
        // range 0..50 with room for 4 labels: step 10 gives 5 labels, so it doubles to 20, giving
        // ticks at 0, 20 and 40.
        step = MathUtil.pow(10, MathUtil.round(MathUtil.log(xMax - xMin) / MathUtil.log(10) - 1));
        while ((xMax - xMin) / step > interval) {
            step = step * 2;
        }


        // Labels are divided by 10^order, e.g. xMax 50000 gives magnitude 4 and order 3, so values
        // show in thousands; orders between -1 and 1 mean no scaling.
        int order = Math.max(
                orderOfMagnitude(xMax),
                orderOfMagnitude(xMin)) - 1;
        if (Math.abs(order) < 2) {
            order = 0;
        }

        double scale = MathUtil.pow(10, order);


        // vertical ticks
        int i = 0;
        // Each tick is drawn on both the top and bottom edges of the frame, pointing inward.
        for (double x = xMin; x <= xMax; x = x + step) {
            i++;
            g.drawLine(
                    xToPixel(x), topMargin,
                    xToPixel(x), topMargin + mark);
            g.drawLine(
                    xToPixel(x), height - bottomMargin - mark,
                    xToPixel(x), height - bottomMargin);


            // x-axis labels
            String n;
            // When labels are scaled, the last tick shows the exponent, e.g. "E3", instead of its
            // value.
            if (x + step > xMax && order != 0) {
                n = "E" + order;
            } else {
                n = df.format(x / scale);
            }

            // The label centre is 10 px below the frame, so its top edge ends up 6 px below it.
            drawCenteredLabel(g, n, height - bottomMargin + 10, xToPixel(x));
        }


        // calculate the number of values that can be placed vertically
        interval = (int) (yRange / (1.5 * g.getFont().getHeight()));
        // Each y label needs 1.5 font heights, e.g. 150 px with a 12 px font fits 8; the step then
        // doubles as for x.
        step = MathUtil.pow(10, MathUtil.round(MathUtil.log(yMax - yMin) / MathUtil.log(10) - 1));

        while ((yMax - yMin) / step > interval) {
            step = step * 2;
        }

        order = Math.max(
                orderOfMagnitude(yMax),
                orderOfMagnitude(yMin)) - 1;
        // Same rule as for x: small orders are treated as no scaling.
        if (Math.abs(order) < 2) {
            order = 0;
        }


        scale = MathUtil.pow(10, order);
        // About half a font height, e.g. 7 for a 12 px font, lifts each TOP-anchored label so it
        // is centred on its tick.
        int h2 = (int) MathUtil.round(g.getFont().getHeight() / 2.0 + 1);

        // horizontal ticks
        i = 0;
        for (double y = yMin; y <= yMax; y = y + step) {
            i++;
            // Ticks on the left and right edges point inward; leftMargin + xRange is the right
            // edge of the frame.
            g.drawLine(
                    leftMargin, yToPixel(y),
                    leftMargin + mark, yToPixel(y));

            g.drawLine(
                    leftMargin + xRange, yToPixel(y),
                    leftMargin + xRange - mark, yToPixel(y));

            // y-axis labels
            String n;
            if (y + step > yMax && order != 0) {
                n = "E" + order;
            } else {
                n = df.format(y / scale);
            }


            // y labels start 5 px from the left of the panel, inside the left margin.
            g.drawString(n, 5, yToPixel(y) - h2, Graphics.LEFT | Graphics.TOP);


        }


    }

}
