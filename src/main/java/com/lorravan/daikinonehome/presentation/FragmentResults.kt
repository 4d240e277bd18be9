/*
 * Keeps fragment results in one in-process map keyed by tag. A sender calls putFragmentResult, and
 * the receiver later calls pickFragmentResult, which hands the result back once and removes it.
 */
package com.lorravan.daikinonehome.presentation

// Results are passed from one fragment to another fragment using global store
object FragmentResults {

    // Fragment result map
    private val fragmentResultsMap = mutableMapOf<String, FragmentResult>()

    /**
     * A second put under the same tag replaces the earlier result.
     */
    fun putFragmentResult(tag: String, fragmentResult: FragmentResult) {
        fragmentResultsMap.put(tag, fragmentResult)
    }

    fun pickFragmentResult(tag: String): FragmentResult? {
        // An absent tag and a removed tag both give null.
        if (fragmentResultsMap.containsKey(tag)) {
            val fragmentResult = fragmentResultsMap[tag]
            fragmentResult?.let {
                fragmentResultsMap.remove(tag)
                return it
            }
        }

        return null
    }

    fun hasFragmentResult(tag: String): Boolean {
        return fragmentResultsMap.containsKey(tag)
    }

    fun removeFragmentResult(tag: String) {
        fragmentResultsMap.remove(tag)
    }

    const val ARG_RESULT_TAG = "resultTag"
}
