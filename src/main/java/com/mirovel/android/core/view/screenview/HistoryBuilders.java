/*
 * Fluent descriptions of history operations: back, clear, go-to, pause and resume. Each builder
 * keeps the History it was created for and the options set on it. Nothing happens until commit()
 * passes the builder to that History's operation method, and commit returns that method's boolean
 * result. Setters return the same builder so calls chain, and type() gives a fixed name for each
 * kind so a receiver can tell the kinds apart. Constructors are protected, so builders are made
 * within this package, for example by HistoryManager.clear.
 */
package com.mirovel.android.core.view.screenview;

import android.os.Bundle;

public class HistoryBuilders {

    /**
     * Common face of every builder: commit runs the operation on the owning History, and type
     * names the kind.
     */
    public interface OperationBuilder {
        boolean commit();

        String type();
    }

    /**
     * Back operation with an optional clear condition; clearCondition stays null unless
     * clearWithCondition is called.
     */
    public static class BackBuilder implements OperationBuilder {
        protected History history;
        protected ClearCondition clearCondition;

        protected BackBuilder(History history) {
            this.history = history;
        }

        @Override
        public boolean commit() {
            // Hands this builder to the History given at construction and returns whatever
            // History.operation returns.
            return history.operation(this);
        }

        @Override
        public String type() {
            return "BackBuilder";
        }

        public BackBuilder clearWithCondition(final ClearCondition clearCondition) {
            this.clearCondition = clearCondition;
            return this;
        }
    }

    /**
     * Clear operation; clearAll and clearWithCondition set independent flags, so both may be set
     * on one builder, and how they are read is left to History.operation.
     */
    public static class ClearBuilder implements OperationBuilder {
        protected History history;
        protected boolean clearAll = false;
        protected boolean clearWithCondition = false;
        protected ClearCondition clearCondition;

        protected ClearBuilder(History history) {
            this.history = history;
        }

        @Override
        public boolean commit() {
            return history.operation(this);
        }

        @Override
        public String type() {
            return "ClearBuilder";
        }

        public ClearBuilder clearAll() {
            this.clearAll = true;
            return this;
        }

        /**
         * Sets the flag together with the condition; HistoryManager.clear uses this form on every
         * history.
         */
        public ClearBuilder clearWithCondition(final ClearCondition clearCondition) {
            this.clearWithCondition = true;
            this.clearCondition = clearCondition;
            return this;
        }
    }

    /**
     * Navigation to a ScreenView class, with arguments inherited from BundleBuilder, an optional
     * tag, and flags for removal, reuse from the stack and clearing. Every flag defaults to false,
     * so a bare builder only names the target class.
     */
    public static class GoToBuilder extends BundleBuilder<GoToBuilder> implements OperationBuilder {
        protected History history;
        protected Class<? extends ScreenView> screenViewClass;
        protected String tag;
        protected boolean remove = false;
        protected boolean fromStack = false;
        protected boolean clearAll = false;
        protected boolean clearTop = false;
        protected boolean clearAllWithCondition = false;
        protected boolean clearTopWithCondition = false;
        protected ClearCondition clearConditionProvider;

        protected GoToBuilder(History history, Class<? extends ScreenView> screenViewClass) {
            this.history = history;
            this.screenViewClass = screenViewClass;
        }

        @Override
        public boolean commit() {
            return history.operation(this);
        }

        @Override
        public String type() {
            return "GoToBuilder";
        }

        public GoToBuilder tag(final String tag) {
            this.tag = tag;
            return this;
        }

        public GoToBuilder remove() {
            this.remove = true;
            return this;
        }

        public GoToBuilder fromStack() {
            this.fromStack = true;
            return this;
        }

        public GoToBuilder clearAll() {
            this.clearAll = true;
            return this;
        }

        /**
         * clearAllWithCondition and clearTopWithCondition share clearConditionProvider, so the
         * last condition given replaces an earlier one while both flags can stay true.
         */
        public GoToBuilder clearAllWithCondition(final ClearCondition clearConditionProvider) {
            this.clearAllWithCondition = true;
            this.clearConditionProvider = clearConditionProvider;
            return this;
        }

        public GoToBuilder clearTop() {
            this.clearTop = true;
            return this;
        }

        public GoToBuilder clearTopWithCondition(final ClearCondition clearConditionProvider) {
            this.clearTopWithCondition = true;
            this.clearConditionProvider = clearConditionProvider;
            return this;
        }

        @Override
        public String toString() {
            return "GoToBuilder{"
                    + "screenViewClass=" + screenViewClass
                    + ", arguments=" + arguments
                    + ", tag='" + tag + '\''
                    + ", remove=" + remove
                    + ", fromStack=" + fromStack
                    + ", clearAll=" + clearAll
                    + ", clearTop=" + clearTop
                    + '}';
        }
    }

    /**
     * Pause carries no options; HistoryManager commits one on the active history before switching
     * away from it.
     */
    public static class PauseBuilder implements OperationBuilder {
        protected History history;

        protected PauseBuilder(History history) {
            this.history = history;
        }

        @Override
        public boolean commit() {
            return history.operation(this);
        }

        @Override
        public String type() {
            return "PauseBuilder";
        }
    }

    /**
     * Resume operation that can force a refresh and, through orInitWith, carry a fallback screen
     * class with an optional tag and arguments.
     */
    public static class ResumeBuilder implements OperationBuilder {
        protected History history;
        protected boolean forceRefresh = false;
        protected String initWithTag;
        protected Class<? extends ScreenView> initWithScreenViewClass;
        protected Bundle initWithBundleArguments;

        protected ResumeBuilder(History history) {
            this.history = history;
        }

        @Override
        public boolean commit() {
            return history.operation(this);
        }

        @Override
        public String type() {
            return "ResumeBuilder";
        }

        public ResumeBuilder forceRefresh() {
            this.forceRefresh = true;
            return this;
        }

        /**
         * Sets only the class; the tag and arguments keep any earlier values, or stay null on a
         * fresh builder.
         */
        public ResumeBuilder orInitWith(final Class<? extends ScreenView> initWithScreenViewClass) {
            this.initWithScreenViewClass = initWithScreenViewClass;
            return this;
        }

        public ResumeBuilder orInitWith(final Class<? extends ScreenView> initWithScreenViewClass,
                                        final Bundle initWithBundleArguments) {
            this.initWithScreenViewClass = initWithScreenViewClass;
            this.initWithBundleArguments = initWithBundleArguments;
            return this;
        }

        /**
         * Full form: each of the three fields is overwritten, including with null.
         */
        public ResumeBuilder orInitWith(final String initWithTag,
                                        final Class<? extends ScreenView> initWithScreenViewClass,
                                        final Bundle initWithBundleArguments) {
            this.initWithTag = initWithTag;
            this.initWithScreenViewClass = initWithScreenViewClass;
            this.initWithBundleArguments = initWithBundleArguments;
            return this;
        }

        @Override
        public String toString() {
            return "";
        }
    }
}
