/*
 * Defines fixed schedule templates, each an ordered list in which a day-group marker is followed
 * by the events for those days. Templates with two groups repeat that pattern, so consumers must
 * read items in list order to know which days an event belongs to.
 */
package com.lorravan.daikinonehome.domain.models

enum class TemplateType(val templateItems: List<ITemplateItem>) {
    /**
     * An event's end may fall on the next day, as in "10pm" to "6am".
     */
    BASIC(
        listOf(
            CategoryItem.MON_FRI,
            EventItem("awake", "6am", "10pm", 68, 72),
            EventItem("sleep", "10pm", "6am", 64, 68),
            CategoryItem.SAT_SUN,
            EventItem("awake", "8am", "11pm", 68, 72),
            EventItem("sleep", "11pm", "8am", 64, 68),
        )
    ),
    FROM_9_TO_5_WORKWEEK(
        listOf(
            CategoryItem.MON_FRI,
            EventItem("at-home", "6am", "8am", 68, 72),
            EventItem("at-work", "8am", "6pm", 64, 68),
            EventItem("at-home", "6pm", "10pm", 68, 72),
            EventItem("sleep", "10pm", "6am", 64, 68),
            CategoryItem.SAT_SUN,
            EventItem("at-home", "8am", "11pm", 68, 72),
            EventItem("sleep", "11pm", "8am", 64, 68),
        )
    ),
    /**
     * A single every-day marker leads four events that chain end to start, covering a full day
     * from 5am back to 5am.
     */
    EARLY_TO_RISE(
        listOf(
            CategoryItem.EVERY_DAY,
            EventItem("morning", "5am", "12pm", 68, 72),
            EventItem("afternoon", "12pm", "6pm", 66, 75),
            EventItem("evening", "6pm", "9pm", 65, 73),
            EventItem("sleep", "9pm", "5am", 64, 68)
        )
    );
}
