package lecho.lib.hellocharts.g;

import android.content.Context;

import lecho.lib.hellocharts.f.b_2;
import lecho.lib.hellocharts.f.d_2;
import lecho.lib.hellocharts.view.c_2;

/**
 * Combo chart renderer mix column and line chart in one chart.
 */
public class g_2 extends f_2 {

    private i lineRenderer;
    private e_2 columnRenderer;

    /**
     * Each convenience constructor builds the missing renderer from its data provider, using the
     * same context and chart as this renderer.
     */
    public g_2(Context context, c_2 chart, b_2 columnChartDataProvider,
               d_2 lineChartDataProvider) {
        this(context, chart, new e_2(context, chart, columnChartDataProvider), new i(
                context, chart, lineChartDataProvider));
    }

    public g_2(Context context, c_2 chart, e_2 columnChartRenderer,
               d_2 lineChartDataProvider) {
        this(context, chart, columnChartRenderer, new i(context, chart, lineChartDataProvider));
    }

    public g_2(Context context, c_2 chart, b_2 columnChartDataProvider,
               i lineChartRenderer) {
        this(context, chart, new e_2(context, chart, columnChartDataProvider), lineChartRenderer);
    }

    /**
     * All constructors end here; the column renderer is added to q before the line renderer.
     */
    public g_2(Context context, c_2 chart, e_2 columnChartRenderer, i lineChartRenderer) {
        super(context, chart);
        this.columnRenderer = columnChartRenderer;
        this.lineRenderer = lineChartRenderer;
        q.add(columnRenderer);
        q.add(lineRenderer);
    }
}
