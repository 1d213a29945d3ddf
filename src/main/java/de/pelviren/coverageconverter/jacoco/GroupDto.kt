/*
 * Maps a JaCoCo <group> element that nests recursively: it may hold further <group> children plus
 * <package> and <counter> children, each repeated directly under it with no wrapper element.
 */
package de.pelviren.coverageconverter.jacoco

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

/**
 * All three lists are nullable, so a recursive walk must check for null at each level.
 */
data class GroupDto(
		@JacksonXmlProperty(isAttribute = true, localName = "name")
		val name: String,
		@JacksonXmlProperty(isAttribute = false, localName = "group")
		@JacksonXmlElementWrapper(localName = "group", useWrapping = false)
		val groups: List<GroupDto>?,
		@JacksonXmlProperty(isAttribute = false, localName = "package")
		@JacksonXmlElementWrapper(localName = "package", useWrapping = false)
		val packages: List<PackageDto>?,
		@JacksonXmlProperty(isAttribute = false, localName = "counter")
		@JacksonXmlElementWrapper(localName = "counter", useWrapping = false)
		val counters: List<CounterDto>?
)
