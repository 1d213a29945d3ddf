/*
 * Holds one JaCoCo <counter>: a metric type with missed and covered totals, so missed 2, covered 8
 * means 8 of 10.
 */
package de.pelviren.coverageconverter.jacoco

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

data class CounterDto(
		@JacksonXmlProperty(isAttribute = true, localName = "type")
		val type: CounterTypeDto,
		@JacksonXmlProperty(isAttribute = true, localName = "missed")
		val missed: Long,
		@JacksonXmlProperty(isAttribute = true, localName = "covered")
		val covered: Long
)
