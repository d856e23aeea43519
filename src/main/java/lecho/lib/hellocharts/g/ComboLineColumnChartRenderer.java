/*
 * Combines a column renderer and a line renderer in one ComboChartRenderer by adding both to the
 * inherited renderers list. The three shorter constructors build whichever child renderer was not
 * passed in, using its data provider. They then delegate to the four-argument constructor, so
 * every instance holds one column renderer followed by one line renderer in that list.
 */
package lecho.lib.hellocharts.g;

import android.content.Context;

import lecho.lib.hellocharts.provider.ColumnChartDataProvider;
import lecho.lib.hellocharts.provider.LineChartDataProvider;
import lecho.lib.hellocharts.renderer.ColumnChartRenderer;
import lecho.lib.hellocharts.renderer.ComboChartRenderer;
import lecho.lib.hellocharts.renderer.LineChartRenderer;
import lecho.lib.hellocharts.view.Chart;

/**
 * Combo chart renderer mix column and line chart in one chart.
 */
public class ComboLineColumnChartRenderer extends ComboChartRenderer {

    /**
     * Same objects as the two entries added to renderers, kept as typed references.
     */
    private LineChartRenderer lineRenderer;
    private ColumnChartRenderer columnRenderer;

    /**
     * Builds both child renderers from their providers, sharing the same context and chart.
     */
    public ComboLineColumnChartRenderer(Context context, Chart chart, ColumnChartDataProvider columnChartDataProvider,
               LineChartDataProvider lineChartDataProvider) {
        this(context, chart, new ColumnChartRenderer(context, chart, columnChartDataProvider), new LineChartRenderer(
                context, chart, lineChartDataProvider));
    }

    /**
     * Reuses the given column renderer and builds only the line renderer from its provider.
     */
    public ComboLineColumnChartRenderer(Context context, Chart chart, ColumnChartRenderer columnChartRenderer,
               LineChartDataProvider lineChartDataProvider) {
        this(context, chart, columnChartRenderer, new LineChartRenderer(context, chart, lineChartDataProvider));
    }

    /**
     * Builds only the column renderer from its provider and reuses the given line renderer.
     */
    public ComboLineColumnChartRenderer(Context context, Chart chart, ColumnChartDataProvider columnChartDataProvider,
               LineChartRenderer lineChartRenderer) {
        this(context, chart, new ColumnChartRenderer(context, chart, columnChartDataProvider), lineChartRenderer);
    }

    /**
     * All constructors end here; the column renderer is added to renderers before the line renderer.
     */
    public ComboLineColumnChartRenderer(Context context, Chart chart, ColumnChartRenderer columnChartRenderer, LineChartRenderer lineChartRenderer) {
        super(context, chart);
        this.columnRenderer = columnChartRenderer;
        this.lineRenderer = lineChartRenderer;
        renderers.add(columnRenderer);
        renderers.add(lineRenderer);
    }
}
