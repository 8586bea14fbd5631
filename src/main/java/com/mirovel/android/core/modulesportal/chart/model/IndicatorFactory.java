/*
 * Static constructors for IndicatorConfig, one per supported indicator, each packing its arguments
 * into an ordered parameter list. The argument order in each method fixes the order of pairs in
 * IndicatorConfig.getKey(). ChartBar uses that key to find the indicator's results, so reordering
 * params here changes the keys. Integer arguments are widened to float and written back without a
 * decimal part.
 */
package com.mirovel.android.core.modulesportal.chart.model;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.configuration.model.LabelPair;

import java.util.ArrayList;
import java.util.List;

public class IndicatorFactory {

    /**
     * Accumulates LabelPair entries in insertion order; each factory method uses a fresh builder.
     */
    private static class ParamBuilder {

        private List<LabelPair> params;

        private ParamBuilder() {
            this.params = new ArrayList<LabelPair>();
        }

        private ParamBuilder addParam(String key, float value) {
            String valueStr;
            // Whole values print as integers and others via Float.toString, e.g. 20f gives "20"
            // and 0.02f gives "0.02", so integer parameters never show a trailing ".0".
            if (value == Math.round(value)) valueStr = Integer.toString((int) value);
            else valueStr = Float.toString(value);

            AppLogger.verbose("IndicatorFactory", "Name: " + key + " - Value: " + valueStr);
            this.params.add(LabelPair.of(key, valueStr));
            return this;
        }

        private List<LabelPair> getParams() {
            // Hands out the builder's own list, which the new IndicatorConfig then holds.
            return params;
        }


    }

    private static ParamBuilder newParamBuilder() {
        return new ParamBuilder();
    }


    /**
     * adx, aroon, cci, ema, rsi, sma, tsf and wma all take a single per parameter and differ only
     * in type, e.g. ema(14) gives key "EMA=per:14".
     */
    public static IndicatorConfig adx(int per) {
        ParamBuilder builder = newParamBuilder();
        builder.addParam("per", per);
        return new IndicatorConfig(IndicatorType.ADX, builder.getParams());
    }

    public static IndicatorConfig aroon(int per) {
        ParamBuilder builder = newParamBuilder();
        builder.addParam("per", per);
        return new IndicatorConfig(IndicatorType.AROON, builder.getParams());
    }

    public static IndicatorConfig bollinger(int per, int devu, int devd) {
        ParamBuilder builder = newParamBuilder();
        builder.addParam("per", per);
        builder.addParam("devu", devu);
        builder.addParam("devd", devd);
        return new IndicatorConfig(IndicatorType.BOLLINGER, builder.getParams());
    }

    public static IndicatorConfig cci(int per) {
        ParamBuilder builder = newParamBuilder();
        builder.addParam("per", per);
        return new IndicatorConfig(IndicatorType.CCI, builder.getParams());
    }

    public static IndicatorConfig ema(int per) {
        ParamBuilder builder = newParamBuilder();
        builder.addParam("per", per);
        return new IndicatorConfig(IndicatorType.EMA, builder.getParams());
    }

    /**
     * Yields keys such as "MACD=fast:12-slow:26-sig:9"; swapping fast and slow here would produce
     * a different key.
     */
    public static IndicatorConfig macd(int fast, int slow, int sig) {
        ParamBuilder builder = newParamBuilder();
        builder.addParam("fast", fast);
        builder.addParam("slow", slow);
        builder.addParam("sig", sig);
        return new IndicatorConfig(IndicatorType.MACD, builder.getParams());
    }

    public static IndicatorConfig rsi(int per) {
        ParamBuilder builder = newParamBuilder();
        builder.addParam("per", per);
        return new IndicatorConfig(IndicatorType.RSI, builder.getParams());
    }

    /**
     * Takes floats, so fractional values survive: sar(0.02f, 0.2f) gives key
     * "SAR=acc:0.02-max:0.2".
     */
    public static IndicatorConfig sar(float acc, float max) {
        ParamBuilder builder = newParamBuilder();
        builder.addParam("acc", acc);
        builder.addParam("max", max);
        return new IndicatorConfig(IndicatorType.SAR, builder.getParams());
    }

    public static IndicatorConfig sma(int per) {
        ParamBuilder builder = newParamBuilder();
        builder.addParam("per", per);
        return new IndicatorConfig(IndicatorType.SMA, builder.getParams());
    }

    /**
     * Produces type STOCHSLOW with parameters fastk, slowk and slowd in that order.
     */
    public static IndicatorConfig stochSlow(int fastk, int slowk, int slowd) {
        ParamBuilder builder = newParamBuilder();
        builder.addParam("fastk", fastk);
        builder.addParam("slowk", slowk);
        builder.addParam("slowd", slowd);
        return new IndicatorConfig(IndicatorType.STOCHSLOW, builder.getParams());
    }

    public static IndicatorConfig tsf(int per) {
        ParamBuilder builder = newParamBuilder();
        builder.addParam("per", per);
        return new IndicatorConfig(IndicatorType.TSF, builder.getParams());
    }

    public static IndicatorConfig wma(int per) {
        ParamBuilder builder = newParamBuilder();
        builder.addParam("per", per);
        return new IndicatorConfig(IndicatorType.WMA, builder.getParams());
    }


}
