/*
 * Parses a JSON tree of entries into linked nodes and gives each node a color based on how its
 * change percentage compares with those of its siblings. parseRoot first makes the shared options
 * build their color stops. parseNode then recurses through "childs", links each child to its
 * parent, and sorts each child list. After the root's whole subtree is built, initializeTree walks
 * it and caches each node's color and its largest absolute child change. All nodes share one
 * options object and only read from it.
 */
package com.mirovel.android.core.modulesportal.heatmap.model;

import android.graphics.Color;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.configuration.model.Symbol;

import app.settings.SymbolStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HeatmapNode {
    private Symbol symbol;

    private double calculation;
    private double changePercentage;
    private boolean leaf;
    private boolean root;
    private List<HeatmapNode> children;
    private HeatmapNode parent;
    private double last;
    private int color;
    private List<HeatmapLabel> labels;
    private HeatmapOptions options;

    /**
     * Largest absolute change percentage among this node's children; it stays 0 for a leaf.
     */
    private double maxAbsChange;

    private void setLast(double last) {
        this.last = last;
    }

    private void setParent(HeatmapNode parent) {
        this.parent = parent;
    }

    private void setSymbol(Symbol symbol) {
        this.symbol = symbol;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Needs the keys code, calculation, changePercentage, last, labels and childs on every object,
     * including each label's locale and text; if any is missing or has the wrong type, org.json
     * throws JSONException and the parse stops.
     */
    private static HeatmapNode parseNode(JSONObject object, HeatmapNode parent, int depth, HeatmapOptions options, SymbolStore symbolStore) throws JSONException {
        String code = object.getString("code");

        Symbol sym = symbolStore.getSymbolByName(code);
        // When the store has no match for the code, a Symbol is created from the code so that
        // getSymbol() still returns a value for this node.
        if (Symbol.isEmpty(sym)) {
           sym = Symbol.create(code,  "",  "",  3,  "",  "",  "", "");
        }

        double calc = object.getDouble("calculation");
        double changePercentage = object.getDouble("changePercentage");
        double last = object.getDouble("last");

        JSONArray labels = object.getJSONArray("labels");
        List<HeatmapLabel> labelList = new ArrayList<>();
        for (int i = 0; i < labels.length(); i++) {
            JSONObject mText = labels.getJSONObject(i);
            labelList.add(new HeatmapLabel(mText.getString("locale"), mText.getString("text")));
        }

        // The node is built before its children so that each child can receive it as parent; the
        // child list is attached only after the recursion returns.
        HeatmapNode newParent = HeatmapNode.builder()
                .setSymbol(sym)
                .setCalculation(calc)
                .setChangePercentage(changePercentage)
                .setLast(last)
                .setParent(parent)
                .setLabels(labelList)
                .setOptions(options)
                .setDepth(depth)
                .build();

        List<HeatmapNode> children = new ArrayList<>();
        JSONArray childs = object.getJSONArray("childs");
        for (int i = 0; i < childs.length(); i++) {
            children.add(parseNode(childs.getJSONObject(i), newParent, depth + 1, options, symbolStore));
        }
        // Orders by change percentage, largest first; for example, changes 2, -5 and 0.5 become 2,
        // 0.5, -5.
        Collections.sort(children, BY_CALCULATION_DESC);
        newParent.setChildren(children);
        // The leaf flag is set only when the childs array is empty; otherwise it stays false.
        if (children.size() == 0) {
            newParent.setLeaf(true);
        }

        // Coloring runs only at the root, once every child list is attached, because
        // initializeColors reads parent.getChildren() to find sibling changes, and that list is
        // still unset while a parent's children are being parsed.
        if (parent == null) {
            initializeTree(newParent);
        }
        return newParent;
    }

    public static HeatmapNode parseRoot(JSONObject object, HeatmapOptions options, SymbolStore symbolStore) throws JSONException {
        // The return value is ignored; the call exists so that the positive, negative and neutral
        // stops are built before findColor reads them.
        options.getColors();
        return parseNode(object, null, 0, options, symbolStore);
    }

    private static Comparator<HeatmapNode> BY_CALCULATION_DESC = (o1, o2) ->
            Double.compare(o2.getChangePercentage(), o1.getChangePercentage());

    /**
     * Divides this node's absolute change by the given maximum and returns the color of the first
     * stop whose inclusive start-to-end range holds the ratio. For example, change -3 with maximum
     * 6 gives 0.5, which matches the negative stop from 0.4 to 0.6 with the default five steps. A
     * zero change, a zero maximum, or a ratio above every end yields the neutral color.
     */
    private int findColor(double maxAbsChildChange) {
        if (Math.abs(maxAbsChildChange) > 0 && Math.abs(getChangePercentage()) > 0) {
            double absRatio = Math.abs(getChangePercentage()) / Math.abs(maxAbsChildChange);

            if (getChangePercentage() > 0) {
                for (int i = 0; i < options.getPositiveStops().size(); i++) {
                    HeatmapOptions.ColorStop stop = options.getPositiveStops().get(i);
                    if (absRatio >= stop.getStart() && absRatio <= stop.getEnd()) {
                        return stop.getColor();
                    }
                }
            } else if (getChangePercentage() < 0) {
                for (int i = 0; i < options.getNegativeStops().size(); i++) {
                    HeatmapOptions.ColorStop stop = options.getNegativeStops().get(i);
                    if (absRatio >= stop.getStart() && absRatio <= stop.getEnd()) {
                        return stop.getColor();
                    }
                }
            }
        }

        return options.getNeutralStop().getColor();
    }

    /**
     * Post-order walk: every child gets its color before its parent does.
     */
    private static void initializeTree(HeatmapNode node) {
        for (HeatmapNode child : node.getChildren()) {
            initializeTree(child);
        }
        node.initializeColors();
    }


    // The node color is scaled against the largest sibling change; maxAbsChange keeps the largest child change.
    private void initializeColors() {
        double maxChildrenChange = 0;
        double maxSiblingChange = 0;
        AppLogger.info("HeatMap", "InitializeColors: " + getSymbol().getCode());

        // The root has no siblings, so the largest change among its children sets both the scale
        // for its own color and maxAbsChange; the root's ratio can therefore exceed 1, and it then
        // gets the neutral color.
        if (parent == null) {
            for (HeatmapNode child : children) {
                if (Math.abs(child.getChangePercentage()) > maxSiblingChange) {
                    maxSiblingChange = Math.abs(child.getChangePercentage());
                }
            }
            maxChildrenChange = maxSiblingChange;
        } else {
            for (HeatmapNode heatmapNode : children) {
                if (Math.abs(heatmapNode.getChangePercentage()) > maxChildrenChange) {
                    maxChildrenChange = Math.abs(heatmapNode.getChangePercentage());
                }
            }
            // The sibling list includes this node, so for any non-root node the ratio in findColor
            // is at most 1.
            for (HeatmapNode sibling : parent.getChildren()) {
                if (Math.abs(sibling.getChangePercentage()) > maxSiblingChange) {
                    maxSiblingChange = Math.abs(sibling.getChangePercentage());
                }
            }
        }

        color = findColor(maxSiblingChange);
        maxAbsChange = maxChildrenChange;
        findColor(maxChildrenChange);
    }

    /**
     * Lays c0 over c1 using c0's alpha as the weight and truncates each channel; the result is
     * always fully opaque. For example, green with alpha 51 (weight 0.2) over white gives red
     * 0*0.2+255*0.8 = 204, green 255, blue 204.
     */
    public static int blend(int c0, int c1) {
        int r1 = Color.red(c0);
        int r2 = Color.red(c1);

        int g1 = Color.green(c0);
        int g2 = Color.green(c1);

        int b1 = Color.blue(c0);
        int b2 = Color.blue(c1);

        double ratio = ((double) Color.alpha(c0) / 255);

        int r = (int)((double) r1 * ratio + (double) r2 * (1 - ratio));
        int g = (int)((double) g1 * ratio + (double) g2 * (1 - ratio));
        int b = (int)((double) b1 * ratio + (double) b2 * (1 - ratio));

        return Color.rgb(r, g, b);
    }

    private void setCalculation(double calculation) {
        this.calculation = calculation;
    }

    private void setChangePercentage(double changePercentage) {
        this.changePercentage = changePercentage;
    }

    private void setChildren(List<HeatmapNode> children) {
        this.children = children;
    }

    private void setDepth(int depth) {
    }

    private void setLabels(List<HeatmapLabel> labels) {
        this.labels = labels;
    }

    private void setOptions(HeatmapOptions options) {
        this.options = options;
    }

    private void setLeaf(boolean leaf) {
        this.leaf = leaf;
    }

    private void setRoot(boolean root) {
        this.root = root;
    }

    public double getCalculation() {
        return calculation;
    }

    public double getChangePercentage() {
        return changePercentage;
    }

    public List<HeatmapNode> getChildren() {
        return children;
    }

    public int getColor() {
        return color;
    }

    public double getLast() {
        return last;
    }

    public HeatmapNode getParent() {
        return parent;
    }

    public double getMaxAbsChange() {
        return maxAbsChange;
    }

    public Symbol getSymbol() {
        return symbol;
    }

    public boolean isLeaf() {
        return leaf;
    }

    public boolean isRoot() {
        return root;
    }

    /**
     * A null parent marks the node as root; children start as the builder's empty list until
     * parseNode replaces it.
     */
    private HeatmapNode(Builder builder) {
        setSymbol(builder.symbol);
        setCalculation(builder.calculation);
        setChangePercentage(builder.changePercentage);
        setLast(builder.last);
        setParent(builder.parent);
        setChildren(builder.children);
        setLabels(builder.labels);
        setRoot(builder.parent == null);
        setDepth(builder.depth);
        setOptions(builder.options);
    }

    public static class Builder {
        private Symbol symbol;
        private double calculation;
        private double changePercentage;
        private double last;
        private HeatmapNode parent;
        private List<HeatmapNode> children = new ArrayList<>();
        private List<HeatmapLabel> labels = new ArrayList<>();
        private int depth;
        private HeatmapOptions options;

        public HeatmapNode build() {
            return new HeatmapNode(this);
        }

        public Builder setCalculation(double calculation) {
            this.calculation = calculation;
            return this;
        }

        public Builder setChangePercentage(double changePercentage) {
            this.changePercentage = changePercentage;
            return this;
        }

        public Builder setDepth(int depth) {
            this.depth = depth;
            return this;
        }

        public Builder setOptions(HeatmapOptions options) {
            this.options = options;
            return this;
        }

        /**
         * Appends rather than replaces, so calling this twice on one builder keeps the labels from
         * both calls.
         */
        public Builder setLabels(List<HeatmapLabel> labels) {
            this.labels.addAll(labels);
            return this;
        }

        public Builder setLast(double last) {
            this.last = last;
            return this;
        }

        public Builder setParent(HeatmapNode parent) {
            this.parent = parent;
            return this;
        }

        public Builder setSymbol(Symbol symbol) {
            this.symbol = symbol;
            return this;
        }
    }
}
