/*
 * Lists the metric kinds a counter's type attribute may name.
 */
package de.pelviren.coverageconverter.jacoco

enum class CounterTypeDto {
	INSTRUCTION,
	BRANCH,
	LINE,
	COMPLEXITY,
	METHOD,
	CLASS
}
